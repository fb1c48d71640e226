/*
 * Declares two callbacks that receive boolean flags for opening and closing details.
 */
package com.java.onebuy.Project.Mall.Fragment;

public interface ISlideCallback {
    void openDetails(boolean isOpen);
    void closeDetails(boolean isClose);
}
