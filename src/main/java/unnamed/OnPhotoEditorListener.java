package unnamed;

/** The photo editor's callbacks, as PhotoEditorController hands them on. */
public interface OnPhotoEditorListener {

    /**
     * The count is passed on unchanged from the library's callback.
     */
    void onAddView(ViewType viewType, int numberOfAddedViews);

    void onRemoveView(ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(ViewType viewType);

    void onStopViewChange(ViewType viewType);
}
