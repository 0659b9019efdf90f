/*
 * Shows one product page with two actions: one button opens the product brochure through an
 * ACTION_VIEW intent, and a buy-now button starts EnquiryActivity. The layout and the brochure URL
 * are fixed when the activity is constructed. The public no-argument constructor, which the system
 * uses to create the activity, passes this product's values. Subclasses pass their own values
 * through the protected constructor. The action bar's up arrow closes the page.
 */
package com.quavazo.splicing_machine.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.quavazo.splicing_machine.EnquiryActivity;
import com.quavazo.splicing_machine.R;

public class T400SActivity extends AppCompatActivity {
    public static final String BROCHURE = "http://www.fusion-tools.example/uploads/product/pdf/8-T400SEbrocure.pdf";
    private final int layout;
    private final String brochure;

    public T400SActivity() {
        this(R.layout.t400s, BROCHURE);
    }

    /**
     * Each other product activity gives its own page layout and brochure.
     */
    protected T400SActivity(int layout, String brochure) {
        this.layout = layout;
        this.brochure = brochure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // This assumes the theme gives an action bar, because getSupportActionBar returns null
        // when there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button button = findViewById(R.id.button1);
        Button buynow=findViewById(R.id.buynow);

        button.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the brochure URL chosen at construction, so every subclass reuses this
                // handler with its own link.
                intent.setData(Uri.parse(brochure));
                startActivity(intent);
            }
        });
         buynow.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(T400SActivity.this, EnquiryActivity.class);

                startActivity(i);

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes only this activity, returning to whichever screen started
                // it; returning true marks the item as handled, and every other item falls through
                // to the superclass.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
