/*
 * Names three tab kinds as constants; it holds no other data.
 */
package de.selvivo.android.module.structure.components;

public enum TabImage {
    VIDEO,
    QUIZ,
    TOPIC_REVIEW
}
