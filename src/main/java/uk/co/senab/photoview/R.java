package uk.co.senab.photoview;

/**
 * Helper classes for accessing resources
 */
public final class R
{

    private R()
    {
    }

    /**
     * Dimensions
     */
    public static final class dimen
    {
        public static final int activity_horizontal_margin = 0x7f07004c;
        public static final int activity_vertical_margin = 0x7f07004d;

        private dimen()
        {
        }
    }

    /**
     * String values
     */
    public static final class string
    {
        public static final int hello_world = 0x7f1000b2;

        private string()
        {
        }
    }
}
