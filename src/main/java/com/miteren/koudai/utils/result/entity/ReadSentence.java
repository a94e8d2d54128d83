/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.miteren.koudai.utils.result.entity;

public class ReadSentence {
}
