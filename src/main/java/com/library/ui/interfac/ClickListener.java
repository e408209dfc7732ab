/*
 * Single-method callback that receives the int position of a click.
 */
package com.library.ui.interfac;

public interface ClickListener {
    void click(int position);
}
