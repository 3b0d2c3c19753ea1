package com.telrebex.application.toolkit.ui;

/**
 * Represents a generic user input event (click, key, etc).
 */
public class InputEvent
{
    /**
     * The user selected/activated the application.
     */
    public static final int TYPE_CLICK = 0;

    /**
     * The user selected a key.
     */
    public static final int TYPE_KEY = 1;

    /**
     * The user entered a character.
     */
    public static final int TYPE_CHAR = 2;

    /**
     * The application bounds changed.
     */
    public static final int TYPE_RESIZE = 3;

    /**
     * A shake event was detected.
     */
    public static final int TYPE_SHAKE = 4;
    
    /**
     * The user pressed a sequence of keys.
     */
    public static final int TYPE_KEYPAD_SEQUENCE = 5;    

    /**
     * Key value for a vertical key.
     */
    public static final int KEY_UP = 1;

    /**
     * Key value for a vertical key.
     */
    public static final int KEY_DOWN = 2;

    /**
     * Key value for a horizontal key.
     */
    public static final int KEY_LEFT = 3;

    /**
     * Key value for a horizontal key.
     */
    public static final int KEY_RIGHT = 4;

    /**
     * Key value for the phone start key.
     */
    public static final int KEY_PHONE_START = 5;

    /**
     * Key value for the user ending a session.
     */
    public static final int KEY_PHONE_END = 6;

    /**
     * Key value for the 'enter' key.
     */
    public static final int KEY_ENTER = 0;

    /**
     * Key value for the 'done' key.
     */
    public static final int KEY_DONE = 7;

    /**
     * If the event is a click then this is the number of clicks and
     * if the event is a key then this is the key value the user pressed.
     */
    private int m_value;

    /**
     * Type of input event this class represents. Can be one of TYPE_CLICK,
     * TYPE_KEY, or TYPE_CHAR. If the type is TYPE_CHAR then the value contains
     * the character value corresponding to the user input.
     */
    private int m_type;
    
    /**
     * X coordinate at which user interface object was hit;
     * relevant for touch-screen devices.
     */
    private int m_x;

    /**
     * Y coordinate at which user interface object was hit;
     * relevant for touch-screen devices.
     */
    private int m_y;
            
    /**
     * true if the event was handled, so it will not be handled by others.
     */
    private boolean m_consumed;


    /**
     * Construct empty event.
     */
    public InputEvent()
    {
    }

    /**
     * Constructs an instance of this class with the specified type and value.
     * @param type Type of event.
     * @param value Value of event.
     */
    public InputEvent(int type, int value)
    {
    	// Events without a position get coordinates (0, 0).
    	this(type, value, 0, 0);
    }

    /**
     * Constructs an instance of this class with the specified type, value and coordinates.
     * @param type Type of event.
     * @param value Value of event.
     * @param x X coordinate at which user interface object was hit.
     * @param y Y coordinate at which user interface object was hit.
     */
    public InputEvent(int type, int value, int x, int y)
    {
        // No range checks: type and value are stored as given, so an unknown type is kept
        // unchanged.
        m_type = type;
        m_value = value;
        m_x = x;
        m_y = y;
    }

    /**
     * Sets the type of the event; one of TYPE_CLICK, TYPE_KEY, or TYPE_CHAR.
     * @param type Type of event.
     */
    public void setType(int type)
    {
        // Does not touch the value. Its meaning depends on the type (click count, KEY_ constant or
        // character), so change both together.
        m_type = type;
    }

    /**
     * Gets the type of the event; one of TYPE_CLICK, TYPE_KEY, or TYPE_CHAR.
     * @return Type of event.
     */
    public int getType()
    {
        // A default-constructed event reports 0 here, the same number as TYPE_CLICK, with value 0.
        return m_type;
    }

    /**
     * Sets the value of the event.  For click events this is the
     * click count, for key events it is the key whose state changed,
     * and for TYPE_CHAR events this is the character corresponding to
     * the user's input.
     * @param value Value of event.
     */
    public void setValue(int value)
    {
        // For TYPE_KEY, this holds one of the KEY_ constants. KEY_ENTER is 0, so a key event built
        // with the two-argument constructor and value 0 reads as enter.
        m_value = value;
    }

    /**
     * Gets the value of the event.  For click events this is the
     * click count, for key events it is the key whose state changed,
     * and for TYPE_CHAR events this is the character corresponding to
     * the user's input.
     * @return Value of the event.
     */
    public int getValue()
    {
        return m_value;
    }

    /**
     * Sets the X coordinate at which user interface object was hit.
     * @param x X coordinate.
     */
    public void setX(int x)
    {
        m_x = x;
    }

    /**
     * Gets the X coordinate at which user interface object was hit.
     * @return X coordinate.
     */
    public int getX()
    {
        return m_x;
    }

    /**
     * Sets the Y coordinate at which user interface object was hit.
     * @param y Y coordinate.
     */
    public void setY(int y)
    {
        m_y = y;
    }

    /**
     * Gets the Y coordinate at which user interface object was hit.
     * @return Y coordinate.
     */
    public int getY()
    {
        return m_y;
    }

    /**
     * Sets whether the event has been consumed, i.e. handled in such a way
     * that it should not be passed on to others.
     * @param consumed flag indicating whether or not the event was handled
     */
    public void setConsumed(boolean consumed)
    {
        // The flag lives on this event object, so every handler given the same instance sees what
        // an earlier handler set.
        m_consumed = consumed;
    }

    /**
     * False until setConsumed(true) is called; the flag starts false in both constructors.
     */
    public boolean isConsumed()
    {
        return m_consumed;
    }
}
