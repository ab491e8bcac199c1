/*
 * Empty serializable base type whose subclasses inherit Serializable without added fields.
 */
package com.ixvera.haitang.base;

import java.io.Serializable;

public class BasicBean implements Serializable {
}
