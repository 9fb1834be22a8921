/*
 * Shows a live event's widget page inside a WebView. onCreateView gives the WebView a white
 * background and, only when a liveEvent was passed in, configures it and loads a URL. That URL is
 * built from the header link stored under "mainHeader" in MyApplication, the event's sport event
 * id and the current time. MyWebViewClient keeps link navigation inside the WebView and hides the
 * progress bar when a page finishes. onResume reports a user stat for this screen.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qualania.network.maindata.menu.Header;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentSrWidgetBinding;
import com.dravitro.cfpachuca.settings.MyApplication;

@SuppressWarnings ( "all" )
public class SRWidgetFragment extends Fragment
{

  private ScheduleEvents liveEvent;
  private FragmentSrWidgetBinding binding;
  private View view;
  private Context context;

  public SRWidgetFragment()
  {
    //required for fragment re-creation
  }

  // liveEvent is kept only in a field, so a fragment re-created through the empty constructor has
  // none and loads no widget.
  public SRWidgetFragment( ScheduleEvents liveEvent )
  {
    this.liveEvent = liveEvent;
  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
  {
    // The view is not attached here because the fragment returns the root itself.
    binding = FragmentSrWidgetBinding.inflate( inflater, container, false );
    view = binding.getRoot();
    context = view.getContext();
    // The white background shows until the widget page has drawn.
    binding.webViewWidget.setBackgroundColor( ContextCompat.getColor( context, R.color.white ) );
    if ( liveEvent != null )
      loadWebViewWidget();
    return view;
  }

  private void loadWebViewWidget(){
    // JavaScript, DOM storage and content and file-URL access are enabled before the client is set
    // and the URL loaded.
    binding.webViewWidget.getSettings().setJavaScriptEnabled( true );
    binding.webViewWidget.getSettings().setDomStorageEnabled( true );
    binding.webViewWidget.getSettings().setAllowContentAccess( true );
    binding.webViewWidget.getSettings().setDisplayZoomControls( true );
    binding.webViewWidget.getSettings().setAllowFileAccessFromFileURLs( true );
    binding.webViewWidget.setWebViewClient( new MyWebViewClient() );
    // A Header must already be stored under "mainHeader", otherwise getSrWidgetLink fails on null.
    Header header = ( Header ) MyApplication.getInstance().get( "mainHeader" );
    String currentTime = String.valueOf( System.currentTimeMillis() );
    // For example, link L with sr id 123 gives "L?sr_id=123&ts=" followed by the current
    // milliseconds, so each load uses a distinct URL.
    String srWidgetLink = header.getSrWidgetLink() + "?sr_id=" + liveEvent.getSportEventSrId() +"&ts="+currentTime;
    binding.webViewWidget.loadUrl( srWidgetLink );
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // context is set only in onCreateView, so no stat is sent unless the view was created.
    if ( context != null )
    {
      // Passes this screen's fixed stat code.
      Util.collectUserStats( context, "46" );
    }
  }

  // Keeps every navigation and redirect in the same WebView.
  private class MyWebViewClient extends WebViewClient
  {
    @Override
    public boolean shouldOverrideUrlLoading( WebView view, String url )
    {
      // Returning true after loading the URL here stops the system from handing the link to
      // another app.
      view.loadUrl( url );
      return true;
    }

    @Override
    public void onPageFinished( WebView view, String url )
    {
      super.onPageFinished( view, url );
      if ( binding != null )
      {
        // Runs for every finished page, including pages reached inside the widget, and the bar
        // stays hidden afterwards.
        binding.progressBar.setVisibility( View.GONE );
      }
    }

    @Override
    public void onPageStarted( WebView view, String url, Bitmap favicon )
    {
      super.onPageStarted( view, url, favicon );

    }
  }
}
