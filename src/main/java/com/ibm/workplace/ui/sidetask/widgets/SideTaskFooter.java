package com.ibm.workplace.ui.sidetask.widgets;

import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.rcp.swt.swidgets.StyledElement;
import com.ibm.rcp.swt.swidgets.StyledWidget;
import com.ibm.workplace.ui.sidetask.views.internal.SideTaskMessages;
import com.ibm.workplace.ui.widgets.SLabel;
import com.ibm.workplace.ui.widgets.skins.StoredStyleElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;

/**
 * Widget definition for status bar displayed at bottom of the client task.
 * Currently this status bar contains a single, left-justified label.
 */
public class SideTaskFooter extends Composite implements StyledWidget
{
    // CSS styles
    private static final String CSS_NAME = "statusBar";

    // Top StyledElement for this widget
    private StoredStyleElement _topElement;

    // The label that shows the footer text
    private SLabel _lineLabel = null;

    // The Url to be launched if the text is clicked on
    private String _url = null;

    /**
     * The string to display in the status bar
     */
    private String _toDoString = null;

    /**
     * Constructor
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the SWT style bits
     */
    public SideTaskFooter(Composite parent, int style)
    {
        // Order matters: addListeners dereferences _lineLabel, so createChildControls must run
        // first or the constructor throws NullPointerException.
        super(parent, style);

        // Initialize the style
        initStyle();

        // Create the child controls
        createChildControls();

        // Add listeners
        addListeners();
    }

    /**
     * Initialize this SideTaskFooter's CSS style information
     * 
     */
    private void initStyle()
    {
        // Store the style information
        _topElement = new StoredStyleElement(CSS_NAME);
    }

    /**
     * Attach listeners to this composite and the children of this composite
     * 
     */
    private void addListeners()
    {
        // Listen for traversal events -> allow traversal only on appropriate
        // keys
        this.addTraverseListener(new TraverseListener()
        {
            public void keyTraversed(TraverseEvent e)
            {
                // Only these traversal kinds are forced to proceed; any other kind keeps the doit
                // value SWT supplied.
                switch (e.detail)
                {
                case SWT.TRAVERSE_ESCAPE:
                case SWT.TRAVERSE_RETURN:
                case SWT.TRAVERSE_TAB_PREVIOUS:
                case SWT.TRAVERSE_TAB_NEXT:
                case SWT.TRAVERSE_PAGE_PREVIOUS:
                case SWT.TRAVERSE_PAGE_NEXT:
                    e.doit = true;
                    break;
                default:
                    break;
                }
            }
        });

        // Listen for dispose events
        this.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
            }
        });

        // Listen for control resizes:
        _lineLabel.addControlListener(new ControlAdapter()
        {
            public void controlResized(ControlEvent e)
            {
                // Re-sets the cached text. After the first lookup it never changes, so a resize
                // only reapplies the same string.
                fitString();
            }
        });

        _lineLabel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Enter, keypad Enter and space act like a click, so the link can be used from the
                // keyboard.
                switch (e.keyCode)
                {
                case SWT.CR:
                case SWT.KEYPAD_CR:
                case ' ':
                    launchURL();
                    break;
                default:
                    break;
                }
            }
        });

        _lineLabel.addMouseListener(new MouseAdapter()
        {
            // mouseDown fires for any button, and the button is not checked, so a press of any
            // button launches.
            public void mouseDown(MouseEvent e)
            {
                launchURL();
            }
        });
    }

    /**
     * Attempt to launch the URL
     * 
     * @return boolean success
     */
    public boolean launchURL()
    {
        // False when no URL is set or when Program.launch reports that nothing could be opened.
        boolean success = false;

        // Only attempt if the URL is not null
        if (this.getUrl() != null)
        {
            // Attempt to launch the program associated with the URL
            success = Program.launch(this.getUrl());
        }

        return success;
    }

    /**
     * Creates the child widgets of this composite
     * 
     */
    private void createChildControls()
    {
        // Use a fill layout
        FillLayout layout = new FillLayout();
        this.setLayout(layout);

        // Create the StatusLabel
        _lineLabel = new SLabel(this, SWT.NONE);
        // The first call to getToDoString resolves the message and caches it for later refreshes.
        _lineLabel.setText(getToDoString());

        // Try to style as if 'statusBar:statusLabel'
        StyleService styleService = (StyleService)_lineLabel.getDisplay().getData(StyleService.class.getName());
        // The style service is looked up in the Display data under its class name. When it is
        // absent, the label keeps its default look.
        if (styleService != null)
            styleService.style(_lineLabel, false, true);
    }

    /**
     * Method called to cause the widget to update its display contents
     * 
     */
    public void refresh()
    {
        // Set the text on the Label
        fitString();
    }

    /**
     * 
     * Place the footer string in the status bar label
     * 
     */
    private void fitString()
    {
        _lineLabel.setText(getToDoString());
    }

    /**
     * getToDoString is used to retrieve the task.footer label. 
     * 
     * @return 
     *     <b>_toDoString</b>  :  String
     */
    private String getToDoString()
    {
        // The message is resolved once per footer. getString falls back to the key, so after this
        // the field is never null.
        if (_toDoString == null)
        {
            _toDoString = SideTaskMessages.getString("str.client.task.footer");
        }

        return _toDoString;
    }

    // StyledWidget interface method
    public StyledElement[] getStyledElements()
    {
        // A new one-element array is built on each call.
        return new StyledElement[]
        {_topElement};
    }

    // StyledWidget interface method
    public void setNative(boolean isNative)
    {
        // ignore
    }

    /**
     * @return the _url
     */
    public String getUrl()
    {
        return _url;
    }

    /**
     * @param url
     *            the _url to set
     */
    public void setUrl(String url)
    {
        // Stored as given. Any non-null value is handed to Program.launch when the label is
        // activated.
        this._url = url;
    }
}
