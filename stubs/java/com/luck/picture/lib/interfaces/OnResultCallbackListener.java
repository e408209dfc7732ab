/* Stand-in of PictureSelector (com.luck.picture.lib), which no registry serves: the pictures chosen, or
   that the choice was given up. */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
