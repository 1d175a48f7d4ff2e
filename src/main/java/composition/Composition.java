package composition;

/** The animation a {@link animation.Keyframe} belongs to. */
public class Composition {
}
