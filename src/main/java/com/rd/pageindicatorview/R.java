package com.rd.pageindicatorview;

/**
 * Helper classes for accessing resources
 */
public final class R
{

    private R()
    {
    }

    /**
     * Attributes
     */
    public static final class attr
    {
        public static final int piv_animationDuration = 0x7f0401a1;
        public static final int piv_animationType = 0x7f0401a2;
        public static final int piv_autoVisibility = 0x7f0401a3;
        public static final int piv_count = 0x7f0401a4;
        public static final int piv_dynamicCount = 0x7f0401a5;
        public static final int piv_interactiveAnimation = 0x7f0401a6;
        public static final int piv_orientation = 0x7f0401a7;
        public static final int piv_padding = 0x7f0401a8;
        public static final int piv_radius = 0x7f0401a9;
        public static final int piv_rtl_mode = 0x7f0401aa;
        public static final int piv_scaleFactor = 0x7f0401ab;
        public static final int piv_select = 0x7f0401ac;
        public static final int piv_selectedColor = 0x7f0401ad;
        public static final int piv_strokeWidth = 0x7f0401ae;
        public static final int piv_unselectedColor = 0x7f0401af;
        public static final int piv_viewPager = 0x7f0401b0;

        private attr()
        {
        }
    }

    /**
     * Ids
     */
    public static final class id
    {
        public static final int color = 0x7f0900be;
        public static final int drop = 0x7f090103;
        public static final int fill = 0x7f09011a;
        public static final int none = 0x7f0901da;
        public static final int scale = 0x7f090231;
        public static final int slide = 0x7f09025d;
        public static final int swap = 0x7f090290;
        public static final int thinWorm = 0x7f0902ac;
        public static final int worm = 0x7f0902fa;
        public static final int horizontal = 0x7f090141;
        public static final int vertical = 0x7f0902e1;
        public static final int off = 0x7f0901df;
        public static final int on = 0x7f0901e2;
        public static final int auto = 0x7f09006d;

        private id()
        {
        }
    }

    /**
     * Styleable attributes
     */
    public static final class styleable
    {
        public static final int[] PageIndicatorView = {
                R.attr.piv_animationDuration,
                R.attr.piv_animationType, R.attr.piv_autoVisibility, R.attr.piv_count,
                R.attr.piv_dynamicCount, R.attr.piv_interactiveAnimation, R.attr.piv_orientation,
                R.attr.piv_padding, R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor,
                R.attr.piv_select, R.attr.piv_selectedColor, R.attr.piv_strokeWidth,
                R.attr.piv_unselectedColor, R.attr.piv_viewPager
        };

        public static final int PageIndicatorView_piv_animationDuration = 0;
        public static final int PageIndicatorView_piv_animationType = 1;
        public static final int PageIndicatorView_piv_autoVisibility = 2;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 5;
        public static final int PageIndicatorView_piv_orientation = 6;
        public static final int PageIndicatorView_piv_padding = 7;
        public static final int PageIndicatorView_piv_radius = 8;
        public static final int PageIndicatorView_piv_rtl_mode = 9;
        public static final int PageIndicatorView_piv_scaleFactor = 10;
        public static final int PageIndicatorView_piv_select = 11;
        public static final int PageIndicatorView_piv_selectedColor = 12;
        public static final int PageIndicatorView_piv_strokeWidth = 13;
        public static final int PageIndicatorView_piv_unselectedColor = 14;
        public static final int PageIndicatorView_piv_viewPager = 15;

        private styleable()
        {
        }
    }
}
