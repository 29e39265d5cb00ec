// Stand-in for an outside library's watcher type, known here only by this obfuscated name; the app
// keeps one in SDKApplication.sRefWatcher and calls none of its members.
package com.c.a;

public class b {
}
