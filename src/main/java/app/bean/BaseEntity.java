/*
 * Serializable base type that gives every subclass a public, nullable Long id.
 */
package app.bean;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
    public Long id;
}
