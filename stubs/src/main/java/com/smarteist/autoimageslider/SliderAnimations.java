// Stand-in for autoimageslider's SliderAnimations (com.smarteist:autoimageslider), which no registry
// serves: only the constant the app uses.
package com.smarteist.autoimageslider;

/**
 * How one page gives way to the next. SIMPLETRANSFORMATION is the plain slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
