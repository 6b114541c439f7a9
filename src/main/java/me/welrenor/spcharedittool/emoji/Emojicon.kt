package me.welrenor.spcharedittool.emoji

/**
 * One emoji: the code written into the text (e.g. "[微笑]") and the image drawn in its place.
 */
data class Emojicon(val icon: Int, val emojiText: String)
