package app.callbacks;

/**
 * Marker for the host of the album fragments (ShowAlbumImageFragment, ShowAlbumVariantFragment):
 * they check it in onAttach. AlbumActivity implements it.
 */
public interface FragmentCallbacks {
}
