package base.collections;

/**
 * Base class of the map helpers.
 */
public abstract class MapsSupport {
}
