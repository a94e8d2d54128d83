/*
 * Declares a Serializable type with no fields or methods.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class KnowledgeExamBean implements Serializable {
}
