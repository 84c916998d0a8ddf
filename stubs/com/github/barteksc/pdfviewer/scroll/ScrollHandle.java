// Stand-in for android-pdf-viewer's ScrollHandle (the page scroll thumb); the app passes none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
