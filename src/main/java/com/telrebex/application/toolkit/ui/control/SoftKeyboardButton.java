package com.telrebex.application.toolkit.ui.control;

/**
 * The action key of the on-screen keyboard (Done, Go, Search...) a text field asks for.
 */
public class SoftKeyboardButton
{
}
