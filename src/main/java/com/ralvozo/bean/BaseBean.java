/*
 * Common Serializable supertype, so every bean can be written with Java serialization, for example
 * into Intent extras.
 */
package com.ralvozo.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
