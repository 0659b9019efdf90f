package com.quavazo.splicing_machine.adapters;

/**
 * SplicersSingleFiberFragment keeps a field of this type and never creates one.
 */
public class SplicerPagerAdapter {
}
