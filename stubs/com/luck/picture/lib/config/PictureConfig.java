// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib), written from this app's
// calls: the picker's request code and its selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
