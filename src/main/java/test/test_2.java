/*
 * Test screen whose buttons exercise helper utilities: one stores the value "zhe" under preference
 * key "ha", one reads it back and shows it in a toast, one removes it, and one prints a time
 * difference to standard output.
 */
package test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cicue.tools.FindView;
import com.cicue.tools.SharedPreference;
import com.cicue.tools.Times;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;

public class test_2 extends Activity implements View.OnClickListener{

	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_2);
		context = this;
		init_view();
	}
	private void init_view() {
		// Every button routes to onClick on this activity, which switches on the view id.
		FindView.byId(getWindow(), R.id.time_btn).setOnClickListener(this);
		FindView.byId(getWindow(), R.id.read_btn).setOnClickListener(this);
		FindView.byId(getWindow(), R.id.remove_btn).setOnClickListener(this);
		FindView.byId(getWindow(), R.id.save_btn).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.remove_btn:
			SharedPreference.remove(context, "ha");
			break;
		case R.id.save_btn:
			SharedPreference.put(context, "ha", "zhe");
			break;
		case R.id.read_btn:
			// Falls back to "0" when the key is absent, for example after remove; the cast relies
			// on a string having been stored.
			String value = (String) SharedPreference.get(context, "ha", "0");
			Toasts.show(context, value);
			break;
		case R.id.time_btn:
			System.out.println(Times.getTimeDiff("2015-4-13 15:43:00"));
			break;
		}
	}

}
