package androidx.activity.result;

/** Stand-in for an obfuscated registry type, passed and not read by the availability check. */
public class d_2 {
}
