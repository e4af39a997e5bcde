/*
 * Screen that hosts the QR code result fragment for a raw value and format passed in the intent.
 * onCreate inflates the layout, wires the back button, and either puts a QrCodeResultFragment into
 * the container or finishes when no raw value was given. Activity results and permission results
 * are forwarded to the fragment in the container only when it is a QrCodeResultFragment. A back
 * press finishes the activity directly instead of popping the fragment back stack.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;

public abstract class QrCodeGeneratorActivity extends BaseActivity implements HostActivity,
    RatingHost {
   public TextView titleView;
   public ImageView rightOptionView;

   @Override
   public final void onResume() {
      super.onResume();
      // Logs the screen on every resume, so returning to it counts again.
      HistoryManager.getInstance().analytics.logScreen("generator_code");
   }

   @Override
   public final void a() {
      this.titleView.setText("");
   }

   @Override
   public final ImageView b() {
      return this.rightOptionView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the fragment currently in the container receives the result; any other fragment type
      // ignores it.
      Fragment fragment = this.getFragmentManager().findFragmentById(R.id.container);
      if(fragment instanceof QrCodeResultFragment) {
         fragment.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public final void onBackPressed() {
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_qr_code_genarator);
      this.rightOptionView = (ImageView)this.findViewById(R.id.ivRightOption);
      this.titleView = (TextView)this.findViewById(R.id.tvTitle);
      this.findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 11));
      String rawValue = this.getIntent().getStringExtra("KEY_CODE_RAW_VALUE");
      // When the format extra is missing, 8 is passed to fromValue.
      BarcodeFormat2 format = BarcodeFormat2.fromValue(this.getIntent().getIntExtra("KEY_CODE_FORMAT", 8));
      if(rawValue != null) {
         QrCodeResultFragment fragment = QrCodeResultFragment.instance(rawValue, format);
         // The fragment is added to the back stack, but onBackPressed finishes the activity, so
         // the stack is not popped from here.
         this.getFragmentManager().beginTransaction().replace(R.id.container, fragment, null).addToBackStack("bs").commit();
      } else {
         // Without a raw value there is nothing to show, so the screen closes immediately.
         this.finish();
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      Fragment fragment = this.getFragmentManager().findFragmentById(R.id.container);
      if(fragment instanceof QrCodeResultFragment) {
         fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

   }
}
