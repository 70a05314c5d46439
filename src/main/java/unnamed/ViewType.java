package unnamed;

/** The kinds of view that the photo editor adds; the same constants as the library's. */
public enum ViewType {
    /**
     * Names must match the library's constants, since PhotoEditorController converts by name.
     */
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
