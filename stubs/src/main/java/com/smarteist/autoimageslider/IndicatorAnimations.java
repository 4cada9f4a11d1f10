// Stand-in for autoimageslider's IndicatorAnimations (com.smarteist:autoimageslider), which no registry
// serves: only the constant the app uses.
package com.smarteist.autoimageslider;

/**
 * How the page indicator marks the page on show. WORM draws the current page as a stretched dot.
 */
public enum IndicatorAnimations {
    WORM
}
