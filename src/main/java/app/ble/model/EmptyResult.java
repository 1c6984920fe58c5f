package app.ble.model;

/** A reply that carries no data. */
public class EmptyResult {
}
