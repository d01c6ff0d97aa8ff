// Stand-in for the image library's load priority under its shrunk name.
package com.bumptech.glide;

public enum h_2 {
    HIGH
}
