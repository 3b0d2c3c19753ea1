/*
 * Shows a full-screen camera preview with an optional control bar and optional top and bottom
 * overlay views, takes one picture, crops it to a centered area and reports it before the activity
 * finishes. The CameraUI fetched from the application UI in onCreate holds the settings and
 * receives the lifecycle, picture and error calls, and the activity registers itself with it so
 * that later CameraUI calls can reach these views. The inner Preview opens the camera when its
 * surface is created, sizes and starts the preview when the surface changes, and releases the
 * camera when the surface is destroyed. Preview shares m_camera with takePicture and with
 * CameraControls, which writes flash, focus and zoom choices back into the camera parameters and
 * reaches zoom through reflection.
 */
package com.telrebex.android.core.ui.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ZoomControls;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.ImageImpl;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraActivity extends Activity implements Camera.PictureCallback, Camera.ErrorCallback
{
    public static final int REQUEST_CODE = 912497702;

    /**
     * Source of settings and target of all callbacks; it stays null when onCreate finishes early
     * for a recreated activity, which is why the lifecycle methods test it.
     */
    private CameraUI         m_cameraUI;

    private FrameLayout      m_layout;
    private Preview          m_preview;
    /**
     * Set by Preview.surfaceCreated and cleared when the preview display cannot be set or the
     * surface is destroyed; each user checks it for null because clicks and callbacks can arrive
     * while no camera is open.
     */
    private Camera           m_camera;
    private CameraControls   m_controls;

    /**
     * The current overlays are kept so that a replacement can first remove the previous view from
     * m_layout.
     */
    private View             m_topOverlayView;
    private View             m_bottomOverlayView;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // onSaveInstanceState always stores a key, so any recreation by the system yields a
        // non-null bundle; the activity then finishes instead of rebuilding its views, leaving
        // m_cameraUI null.
        boolean calledTwice = (savedInstanceState != null);

        if (calledTwice)
        {
            finish();
        }
        else
        {
            // The cast requires the application's UI to be an ApplicationUI, and registering here
            // lets later CameraUI setters and takePicture reach this activity.
            m_cameraUI = ((ApplicationUI) AndroidClient.getInstance().getApplication().getUI()).getCameraUI();
            m_cameraUI.setActivity(this);

            // The order of addView sets the stacking: the preview at the bottom, the controls
            // above it, and overlays added later on top of both.
            m_layout = new FrameLayout(this);
            m_controls = new CameraControls(this);
            m_preview = new Preview(this);

            m_layout.addView(m_preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                            FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL));

            m_layout.addView(m_controls, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL));

            // The controls are added even when hidden, so setShowsCameraControls can show them
            // later without rebuilding the layout.
            if (!m_cameraUI.getShowsCameraControls())
            {
                m_controls.setVisibility(View.GONE);
            }

            // Overlays set on CameraUI before this activity existed are applied here; this runs
            // after the controls' visibility is set because setBottomOverlayView reads it to place
            // the bottom overlay.
            if (m_cameraUI.getTopOverlayPanel() != null)
            {
                setTopOverlayView(m_cameraUI.getTopOverlayPanel().getView());
            }

            if (m_cameraUI.getBottomOverlayPanel() != null)
            {
                setBottomOverlayView(m_cameraUI.getBottomOverlayPanel().getView());
            }

            setContentView(m_layout);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Forwarded to the dialog through CameraUI; skipped for an activity that finished in
        // onCreate.
        if (m_cameraUI != null)
        {
            m_cameraUI.callOnActivate();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (m_cameraUI != null)
        {
            // Forwarded to the dialog through CameraUI; skipped for an activity that finished in
            // onCreate.
            m_cameraUI.callOnDeactivate();
        }
    }

    @Override
    public void onDestroy()
    {
        if (m_cameraUI != null)
        {
            // Notifies the dialog before the activity is torn down, for a close through close() as
            // well as after a picture.
            m_cameraUI.callOnClose();
        }

        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // super is not called, so no view state is saved; the marker only makes the bundle
        // non-null on recreation, which onCreate treats as a reason to finish.
        outState.putBoolean("wasKilled", true);
    }

    public void setShowsCameraControls(boolean showsCameraControls)
    {
        // Only the visibility changes; a bottom overlay already added keeps the margin it was
        // given.
        m_controls.setVisibility(showsCameraControls ? View.VISIBLE : View.GONE);
    }

    /**
     * Added last, the overlay draws over the preview and controls, pinned to the top at full width
     * and its own height.
     */
    public void setTopOverlayView(View view)
    {
        if (m_topOverlayView != null)
        {
            m_layout.removeView(m_topOverlayView);
        }

        m_topOverlayView = view;

        m_layout.addView(m_topOverlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.FILL_HORIZONTAL));
    }

    public void setBottomOverlayView(View view)
    {
        if (m_bottomOverlayView != null)
        {
            m_layout.removeView(m_bottomOverlayView);
        }

        m_bottomOverlayView = view;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

        // The margin lifts the overlay above the visible controls. It is taken from the controls'
        // height at call time, or after the first layout pass while that height is still 0.
        if (m_controls.getVisibility() != View.GONE)
        {
            // For example, a control bar 120 pixels tall gives a bottom margin of 120, so the
            // overlay sits just above the bar; before the first layout pass, as in onCreate, the
            // height is still 0.
            layoutParams.bottomMargin = m_controls.getHeight();

            if (layoutParams.bottomMargin == 0)
            {
                liftAfterLayout(view);
            }
        }

        m_layout.addView(m_bottomOverlayView, layoutParams);
    }

    private void liftAfterLayout(final View view)
    {
        // Waits for the first layout pass in which the controls have a height and then applies
        // that height once.
        m_controls.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                if (m_controls.getHeight() > 0)
                {
                    // The listener removes itself after the first non-zero height, so later layout
                    // passes leave the margin alone.
                    m_controls.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // The identity check skips a view that has been replaced in the meantime, and
                    // hidden controls need no margin.
                    if ((view == m_bottomOverlayView) && (m_controls.getVisibility() != View.GONE))
                    {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                        lp.bottomMargin = m_controls.getHeight();
                        view.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    public void takePicture()
    {
        if (m_camera != null)
        {
            // Only the third callback, which receives the JPEG data, is given; the shutter and raw
            // callbacks are null, and onPictureTaken receives the result.
            m_camera.takePicture(null, null, this);
        }
    }

    public void refresh()
    {
        // Called from CameraUI.repaint to remeasure and redraw the layout, including the crop
        // rectangle that Preview.onDraw paints.
        m_layout.requestLayout();
        m_layout.invalidate();
    }

    /**
     * {@inheritDoc}
     */
    public void onError(int error, Camera camera)
    {
        // The numeric camera error code reaches the dialog only as text.
        m_cameraUI.fireError("error " + error);
    }

    /**
     * {@inheritDoc}
     */
    public void onPictureTaken(byte[] data, Camera camera)
    {
        // decodeByteArray returns null for data it cannot decode, which leads to the error branch
        // below.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        if (bitmap != null)
        {
            int w = 0;
            int h = 0;

            // Determine crop area to apply (1 = pixels, 2 = percent of display)
            switch (m_cameraUI.m_cropAreaWidthType)
            {
                // Any type other than 1 or 2 leaves the dimension at 0, which disables cropping;
                // for example, type 2 with 50 on a 720-pixel-wide display gives 360.
                case 1:
                    w = m_cameraUI.m_cropAreaWidth;
                    break;
                case 2:
                    w = (m_cameraUI.m_cropAreaWidth * Display.getWidth()) / 100;
                    break;
            }

            switch (m_cameraUI.m_cropAreaHeightType)
            {
                case 1:
                    h = m_cameraUI.m_cropAreaHeight;
                    break;
                case 2:
                    h = (m_cameraUI.m_cropAreaHeight * Display.getHeight()) / 100;
                    break;
            }

            // Cropping needs both dimensions; if either is 0, the whole image is kept.
            if ((w > 0) && (h > 0))
            {
                // Note: Sceen coord. to actual image data coord.

                w = (w * bitmap.getWidth()) / m_layout.getWidth();
                // The crop is first scaled from screen pixels to image pixels by the ratio of
                // image size to layout size; for example, 360 on a 720-wide layout with a
                // 2048-wide image becomes 360*2048/720 = 1024.
                h = (h * bitmap.getHeight()) / m_layout.getHeight();

                // Clip crop area to size of image
                if (w > bitmap.getWidth())
                {
                    // Clipping keeps the rectangle passed to createBitmap inside the source image.
                    w = bitmap.getWidth();
                }

                if (h > bitmap.getHeight())
                {
                    h = bitmap.getHeight();
                }

                // The offsets center the crop by splitting the leftover evenly; for example, 2048
                // wide with w = 1024 starts at x = 512.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            }

            // The thumbnail is half the layout's width and half its height. It is scaled without
            // filtering from the possibly cropped bitmap, so its aspect ratio follows the layout
            // and not the image.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, m_layout.getWidth() / 2, m_layout.getHeight() / 2, false);

            // The full, possibly cropped, image and the thumbnail go to the dialog together.
            m_cameraUI.firePictureTaken(new ImageImpl(bitmap), new ImageImpl(scaledBitmap));
        }

        else
        {
            m_cameraUI.fireError("Error decoding camera data");
        }

        // Every picture callback ends the activity, whether decoding worked or not, so each
        // opening yields one picture at most.
        finish();
    }

    public void close()
    {
        // Reached through CameraUI.close; finishing leads to onDestroy, which reports the close to
        // the dialog.
        finish();
    }

    /**
     * The camera preview
     */
    private class Preview extends SurfaceView implements SurfaceHolder.Callback
    {
        /**
         * The paint used to outline the crop area
         */
        private Paint         m_paint;

        /**
         * The surface holder for the preview
         */
        private SurfaceHolder m_holder;

        Preview(Context context)
        {
            super(context);

            m_holder = getHolder();
            // Registering itself as the callback lets the surface events below open, configure and
            // release the camera.
            m_holder.addCallback(this);
            // Push buffers are the surface type used for camera preview surfaces on older Android
            // versions.
            m_holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceCreated(SurfaceHolder holder)
        {
            // SurfaceView skips onDraw by default; this turns drawing on so the crop rectangle
            // appears.
            setWillNotDraw(false);

            // Opens the default camera; the preview itself only starts in surfaceChanged, once the
            // surface size is known.
            m_camera = Camera.open();
            m_camera.setErrorCallback(CameraActivity.this);

            try
            {
                m_camera.setPreviewDisplay(holder);
            }
            catch (IOException e)
            {
                // After a failure the camera is released and m_camera set to null, so
                // surfaceChanged returns early and takePicture does nothing.
                m_camera.release();
                m_camera = null;
            }
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceDestroyed(SurfaceHolder holder)
        {
            if (m_camera != null)
            {
                // The preview is stopped before release, and the field is cleared so the controls
                // and takePicture see no camera.
                m_camera.stopPreview();
                m_camera.release();
                m_camera = null;
            }
        }

        /**
         * Locates the gets the optimum preview camera size
         * 
         * @param sizes
         *            The collection of possible preview sizes
         * @param w
         *            The desired width
         * @param h
         *            The desired height
         * @return The optimum size
         */
        private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h)
        {
            // Among sizes whose width-to-height ratio is within 0.05 of the surface's ratio, the
            // one with the height closest to the surface height is chosen; if none is that close,
            // the closest height of all sizes is taken. For example, for an 800x480 surface (ratio
            // about 1.667), 640x480 (ratio 1.333) is skipped and 800x480 wins. A null list gives
            // null.
            final double ASPECT_TOLERANCE = 0.05;
            double targetRatio = (double) w / h;

            if (sizes == null)
            {
                return null;
            }

            Camera.Size optimalSize = null;
            double minDiff = Double.MAX_VALUE;

            int targetHeight = h;

            // Try to find an size match aspect ratio and size
            for (Camera.Size size : sizes)
            {
                double ratio = (double) size.width / size.height;

                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                {
                    continue;
                }

                // The strict comparison keeps the first of two equally close sizes.
                if (Math.abs(size.height - targetHeight) < minDiff)
                {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }

            // Cannot find the one match the aspect ratio, ignore the
            // requirement
            if (optimalSize == null)
            {
                minDiff = Double.MAX_VALUE;

                for (Camera.Size size : sizes)
                {
                    if (Math.abs(size.height - targetHeight) < minDiff)
                    {
                        optimalSize = size;
                        minDiff = Math.abs(size.height - targetHeight);
                    }
                }
            }

            return optimalSize;
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
        {
            if (m_camera == null)
            {
                // No camera means opening or setting up the preview display failed, so there is
                // nothing to configure.
                return;
            }

            Camera.Parameters parameters = m_camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Camera.Size optimalSize = getOptimalPreviewSize(sizes, w, h);
            parameters.setPreviewSize(optimalSize.width, optimalSize.height);
            // The spinners and zoom buttons are refilled from the camera's parameters each time
            // the surface changes.
            m_controls.updateControls(parameters);
            // The preview is stopped while the new size is applied and then restarted.
            m_camera.stopPreview();
            m_camera.setParameters(parameters);
            m_camera.startPreview();
        }

        /**
         * Draw the preview and highlight the crop area if specified
         */
        @Override
        protected void onDraw(Canvas canvas)
        {
            // The rectangle follows the same size rules as the crop in onPictureTaken, so it marks
            // the area that will be kept.
            super.onDraw(canvas);

            if (m_cameraUI != null)
            {
                int w = 0;
                int h = 0;

                // Determine crop area to draw (1 = pixels, 2 = percent of display)
                switch (m_cameraUI.m_cropAreaWidthType)
                {
                    case 1:
                        w = m_cameraUI.m_cropAreaWidth;
                        break;
                    case 2:
                        w = (m_cameraUI.m_cropAreaWidth * Display.getWidth()) / 100;
                        break;
                }

                switch (m_cameraUI.m_cropAreaHeightType)
                {
                    case 1:
                        h = m_cameraUI.m_cropAreaHeight;
                        break;
                    case 2:
                        h = (m_cameraUI.m_cropAreaHeight * Display.getHeight()) / 100;
                        break;
                }

                if ((w > 0) && (h > 0))
                {
                    // Create and configure the paint if needed
                    if (m_paint == null)
                    {
                        // The paint is created once and reused, but its color is read on each
                        // draw, so a change through setCropArea appears on the next redraw.
                        m_paint = new Paint();
                        m_paint.setStyle(Paint.Style.STROKE);
                        m_paint.setStrokeWidth(2);
                    }

                    // Update paint color to current setting
                    m_paint.setColor(m_cameraUI.m_cropAreaColor);

                    int x = (getWidth() - w) / 2;
                    // Centered in the view; for example, a 300x200 area in a 720x1280 view starts
                    // at x = 210, y = 540.
                    int y = (getHeight() - h) / 2;

                    // Draw the rect
                    canvas.drawRect(x, y, x + w, y + h, m_paint);
                }
            }
        }
    }

    /**
     * The camera controls
     */
    private class CameraControls extends LinearLayout implements AdapterView.OnItemSelectedListener, View.OnClickListener
    {
        /*
         * UI elements
         */
        private ImageButton  m_takePictureButton;
        private Spinner      m_flashSpinner;
        private Spinner      m_focusSpinner;
        private ZoomControls m_zoomControls;

        /*
         * Zoom elements
         */
        private int          m_zoomCurrent = 0;
        private int          m_zoomMax     = 0;

        public CameraControls(Context context)
        {
            super(context);
            // The picture button sits at the left; a vertical column to its right holds a row with
            // the flash and focus spinners above the zoom buttons.
            setOrientation(LinearLayout.HORIZONTAL);

            // Create controls
            m_takePictureButton = new ImageButton(context);
            m_flashSpinner = new Spinner(context);
            m_focusSpinner = new Spinner(context);
            m_zoomControls = new ZoomControls(context);

            // Setup controls
            m_takePictureButton.setImageResource(android.R.drawable.ic_menu_camera);
            // This object is the click listener only for the picture button, so onClick always
            // means take a picture.
            m_takePictureButton.setOnClickListener(this);
            m_flashSpinner.setOnItemSelectedListener(this);
            m_focusSpinner.setOnItemSelectedListener(this);
            m_flashSpinner.setPrompt("Flash Mode");
            m_focusSpinner.setPrompt("Focus Mode");

            m_zoomControls.setOnZoomInClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    zoom(true);
                }
            });

            m_zoomControls.setOnZoomOutClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    zoom(false);
                }
            });

            // Create and add linear layout them in a line left to right.
            LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            layoutParams.bottomMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.leftMargin = 10;
            addView(m_takePictureButton, layoutParams);

            // Add important stuff to another layout:
            LinearLayout rightSide = new LinearLayout(context);
            rightSide.setOrientation(LinearLayout.VERTICAL);

            LinearLayout comboLayout = new LinearLayout(context);
            comboLayout.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.leftMargin = 10;
            layoutParams.bottomMargin = 2;
            comboLayout.addView(m_flashSpinner, layoutParams);
            comboLayout.addView(m_focusSpinner, layoutParams);
            rightSide.addView(comboLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.leftMargin = 10;
            layoutParams.topMargin = 2;
            rightSide.addView(m_zoomControls, layoutParams);

            // Add that rightSide:
            addView(rightSide, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Take picture
         */
        public void onClick(View v)
        {
            // Goes to the activity's takePicture, which does nothing while no camera is open.
            takePicture();
        }

        /**
         * Updates the UI controls based on given camera parameters
         * 
         * @param cameraParams
         *            The camera parameters
         */
        private void updateControls(Camera.Parameters cameraParams)
        {
            // Update spinners
            updateSpinner(m_flashSpinner, cameraParams.getSupportedFlashModes(), cameraParams.getFlashMode());
            // Each spinner is filled from the modes the camera reports as supported and shows the
            // camera's current mode.
            updateSpinner(m_focusSpinner, cameraParams.getSupportedFocusModes(), cameraParams.getFocusMode());

            // Update zoom controls
            try
            {
                // If it supports zoom, update it
                Class[] nullArgs = null;
                Object[] nullVals = null;
                // Zoom methods are looked up by name through reflection, with null arrays meaning
                // no arguments; if a lookup or call fails, the catch hides the zoom buttons.
                Method m = cameraParams.getClass().getDeclaredMethod("isZoomSupported", nullArgs);
                Boolean isZoomSupported = (Boolean) m.invoke(cameraParams, nullVals);

                if (isZoomSupported)
                {
                    // Update zoom parameters
                    m = cameraParams.getClass().getDeclaredMethod("getMaxZoom", nullArgs);
                    // m_zoomMax and m_zoomCurrent are the state that zoom() steps from; each
                    // button is turned off at its end of the range.
                    m_zoomMax = (Integer) m.invoke(cameraParams, nullVals);

                    // Get current zoom level
                    m = cameraParams.getClass().getDeclaredMethod("getZoom", nullArgs);
                    m_zoomCurrent = (Integer) m.invoke(cameraParams, nullVals);

                    // Update the buttons
                    m_zoomControls.setIsZoomInEnabled(m_zoomCurrent < m_zoomMax);
                    m_zoomControls.setIsZoomOutEnabled(m_zoomCurrent > 0);
                }
                else
                {
                    m_zoomControls.setVisibility(View.GONE);
                }
            }
            catch (Exception ex)
            {
                m_zoomControls.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the spinner with the given options and selects the current one,
         * or hides it when no options are available
         * 
         * @param control
         * @param options
         * @param currentSetting
         */
        private void updateSpinner(Spinner control, List<String> options, String currentSetting)
        {
            if (options != null)
            {
                // A null list of options hides the spinner instead.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(control.getContext(), android.R.layout.simple_spinner_item, options);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                control.setAdapter(adapter);

                // -1 when the current mode is null or not in the list; the selection is then left
                // unchanged.
                int currentIndex = options.indexOf(currentSetting);

                if (currentIndex >= 0)
                {
                    control.setSelection(currentIndex);
                }
            }
            else
            {
                control.setVisibility(View.GONE);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
        {
            if (m_camera != null)
            {
                // The whole parameter set is read, changed and written back, so the settings not
                // touched here keep their values.
                Camera.Parameters updateParams = m_camera.getParameters();
                String val = (String) parent.getAdapter().getItem(pos);

                // Both spinners share this listener, and the sender's identity selects which mode
                // to set.
                if (parent == m_flashSpinner)
                {
                    updateParams.setFlashMode(val);
                }
                else if (parent == m_focusSpinner)
                {
                    updateParams.setFocusMode(val);
                }

                m_camera.setParameters(updateParams);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onNothingSelected(AdapterView<?> parent)
        {
        }

        /**
         * Each step is a fifth of the maximum and at least 1, clamped to 0..m_zoomMax. With a maximum of 30 the
         * step is 6, so zooming in from 27 gives 33, clamped to 30.
         */
        private void zoom(boolean zoomIn)
        {
            // Without an open camera, the zoom level and the buttons stay as they are.
            if (m_camera != null)
            {
                // Increase or decrease zoom level
                int inc = Math.max(1, m_zoomMax / 5);
                m_zoomCurrent = zoomIn ? (m_zoomCurrent + inc) : (m_zoomCurrent - inc);

                // Keep zoom level in range
                if (m_zoomCurrent > m_zoomMax)
                {
                    m_zoomCurrent = m_zoomMax;
                }

                if (m_zoomCurrent < 0)
                {
                    m_zoomCurrent = 0;
                }

                // Update the buttons
                m_zoomControls.setIsZoomInEnabled(m_zoomCurrent < m_zoomMax);
                m_zoomControls.setIsZoomOutEnabled(m_zoomCurrent > 0);

                // Update camera parameters
                setCameraZoom(m_zoomCurrent);
            }
        }

        private void setCameraZoom(int zoomLevel)
        {
            if (m_camera != null)
            {
                try
                {
                    Camera.Parameters updateParams = m_camera.getParameters();

                    // Update the parameters
                    Class[] args = new Class[1];
                    args[0] = Integer.TYPE;
                    // Integer.TYPE is the primitive int, matching the setZoom(int) signature; the
                    // boxed level is unboxed by invoke.
                    Method m = updateParams.getClass().getDeclaredMethod("setZoom", args);

                    Object[] zoomLvl = new Object[1];
                    zoomLvl[0] = zoomLevel;
                    m.invoke(updateParams, zoomLvl);

                    // Update camera
                    m_camera.setParameters(updateParams);
                }
                catch (Exception ex)
                {
                }
            }
        }
    }
}
