/*
 * Has one abstract method, so a caller may pass it as a lambda.
 */
package com.eleven.mvp.widget.multilistview.listener;

/**
 * Told the picked names, joined by the separator, once the last level has been picked.
 */
public interface IChangedViewListener {

    void changeView(String result);
}
