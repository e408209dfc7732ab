/* Stand-in of NetEase one-click login (com.netease.nis.quicklogin), which no registry serves; a plain
   stand-in: the app only keeps a field of this type (its one-click login set-up is empty). */
package com.netease.nis.quicklogin;

public class QuickLogin {
}
