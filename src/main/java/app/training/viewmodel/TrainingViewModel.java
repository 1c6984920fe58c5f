package app.training.viewmodel;

import e.o.z;

/**
 * Empty subclass of z; it declares no members of its own.
 */
public class TrainingViewModel extends z {
}
