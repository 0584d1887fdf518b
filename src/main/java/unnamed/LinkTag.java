package unnamed;

/** LinkAnnotation: an annotation that is a link. */
public class LinkTag {
}
