/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.altadex.wyxg.utils.share;

class ShareStub {
}
