package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on an ad of the home list opens the ad's link.
 */
class AdLinkClickListener implements View.OnClickListener {
    final Context context;
    final String link;

    AdLinkClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
