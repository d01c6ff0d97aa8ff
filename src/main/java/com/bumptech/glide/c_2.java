package com.bumptech.glide;

import execution.ExecutionContext;

public class c_2 {
    /** a plus b: b's element wins where both have a key. */
    public static ExecutionContext J(ExecutionContext a, ExecutionContext b) {
        return a.plus(b);
    }
}
