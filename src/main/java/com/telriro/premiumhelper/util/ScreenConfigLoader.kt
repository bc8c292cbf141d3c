/*
 * An empty class whose instances ad listeners take at construction.
 */
package com.telriro.premiumhelper.util

class ScreenConfigLoader
