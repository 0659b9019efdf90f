/*
 * Empty Fragment holding only a public no-argument constructor and defining no view.
 */
package com.quavazo.splicing_machine;

import android.support.v4.app.Fragment;

public class RibbonFiberFragment extends Fragment
{

    public RibbonFiberFragment()
    {
    }
}
