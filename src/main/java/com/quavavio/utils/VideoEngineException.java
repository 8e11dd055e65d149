/*
 * Checked exception with the four standard Exception constructors for an optional message and
 * cause.
 */
package com.quavavio.utils;

public class VideoEngineException extends Exception
{
    public VideoEngineException()
    {
        super();
    }

    public VideoEngineException(String message)
    {
        super(message);
    }

    public VideoEngineException(Throwable cause)
    {
        super(cause);
    }

    public VideoEngineException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
