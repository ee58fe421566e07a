package com.facebook;

/**
 * Stand-in for the app-events SDK's feature-check callback: p tells whether the feature is enabled.
 */
public interface s_2 {
    void p(boolean enabled);
}
