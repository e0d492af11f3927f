/*
 * Shows a scanned page photo and hands a text-recognition result that arrives on the event bus to
 * the canvas view, which draws it over the photo. The photo Uri travels in the arguments bundle
 * from newInstance to onCreateView, which decodes it into a bitmap for the canvas. The fragment is
 * registered with the default EventBus only between onStart and onStop, so a result posted while
 * it is stopped is not delivered to it.
 */
package de.selvivo.android.module.bookmatcher;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The scanned page ("photo_uri") with the text found on it marked, once the scan has been read.
 */
public class ScanResultsFragment extends BaseAppFragment {

    public static final String ARG_PHOTO_URI = "photo_uri";

    private ScannedTextMarkupCanvasView canvasView;

    public static ScanResultsFragment newInstance(Uri photoUri) {
        ScanResultsFragment fragment = new ScanResultsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PHOTO_URI, photoUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scan_results, container, false);
        canvasView = rootView.findViewById(R.id.scanned_text_canvas_view);

        // The arguments must hold ARG_PHOTO_URI; a fragment made without newInstance has null
        // arguments and fails here.
        Uri photoUri = getArguments().getParcelable(ARG_PHOTO_URI);
        canvasView.setOriginalBitmap(FileUtils.getBitmapFromUri(getActivity(), photoUri));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A scan with no text found leaves the photo unmarked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextFromScannedPhoto(TextFromScannedPhotoResponseEvent event) {
        ScanResponse response = event.getScanResponse();
        // Checks the response, its responses object and the text annotations in turn;
        // setScanResponse is only reached when all three are non-null.
        if (response != null && response.getResponses() != null
                && response.getResponses().getTextAnnotations() != null) {
            // canvasView is set in onCreateView, and events come on the main thread only after
            // onStart, so the view exists by the time this runs.
            canvasView.setScanResponse(response);
        }
    }
}
