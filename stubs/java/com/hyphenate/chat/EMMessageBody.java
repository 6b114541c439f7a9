// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMMessageBody): base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
