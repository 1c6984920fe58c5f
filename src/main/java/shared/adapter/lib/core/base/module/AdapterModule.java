package shared.adapter.lib.core.base.module;

/**
 * Marks a quick adapter as taking part in the adapter modules; it adds no members.
 */
public interface AdapterModule {
}
