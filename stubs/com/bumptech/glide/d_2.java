// Stand-in for the bundled image library's transformation base class (extended by app.transform.*).
package com.bumptech.glide;

public class d_2 {
}
