/*
 * Supplies the app's reusable Compose text pieces: fixed-style labels, masked input fields, a
 * field with a hint and suffix, and a text that collapses behind a "more" label. Input fields
 * never hold their own value: the caller passes textValue in and gets each edit back through
 * valueCallback, so the caller must feed the new value back for typing to show. Each field keeps a
 * remembered hasFocus flag so it can report only the change from focused to unfocused through
 * focusLostHandler. The Done key clears focus, and that loss of focus can then reach the same
 * handler. The two public password-style fields are thin wrappers over one private composable that
 * owns the visibility toggle, colors and error caption.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import norbevel.novi.sportsbook.R

/**
 * Plain label in the Open Sans regular font file, with a color resource; fontSize is a whole
 * number turned into sp, so 14 becomes 14.sp.
 */
@Composable
fun TextNormal(
    textValue: String,
    fontSize: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        modifier = modifier,
        text = textValue,
        fontWeight = FontWeight.Normal,
        style = TextStyle(
            fontSize = fontSize.sp,
            color = colorResource(textColor),
            fontFamily = FontFamily(Font(R.font.open_sans_regular))
        ),
        textAlign = textAlign,
    )
}

/**
 * Same styling as TextNormal, but clipped to one line with a trailing ellipsis when the text is
 * wider than the space it gets.
 */
@Composable
fun TextNormalSingleLineEllipsisEnd(
    textValue: String,
    fontSize: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        modifier = modifier,
        text = textValue,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = fontSize.sp,
            color = colorResource(textColor),
            fontFamily = FontFamily(Font(R.font.open_sans_regular))
        )
    )
}

/**
 * Bold black label read from a string resource; it uses no custom font family, unlike the
 * regular-weight labels above.
 */
@Composable
fun TextBold(
    @StringRes textId: Int,
    fontSize: Int,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = stringResource(textId),
        fontWeight = FontWeight.Bold,
        fontSize = fontSize.sp,
        color = Color.Black
    )
}

/**
 * Overload of the bold label for a string the caller has already resolved.
 */
@Composable
fun TextBold(
    textValue: String,
    fontSize: Int,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = textValue,
        fontWeight = FontWeight.Bold,
        fontSize = fontSize.sp,
        color = Color.Black
    )
}

/**
 * Shared field behind PasswordTextFieldView and TextFieldWithOutIcon. It masks input until the
 * trailing icon is tapped, colors the underline from the validation flags and shows errorText
 * underneath while validationHasError is true. iconClickedUnClicked holds the icon drawn while the
 * text is shown (first) and the icon drawn while it is masked (second).
 */
@Composable
private fun ParentTextFieldStylesAccount(
    modifier: Modifier? = null,
    validationHasError: Boolean,
    validationPassed: Boolean,
    errorText: String,
    valueCallback: (String) -> Unit,
    textValue: String,
    roundCorners: Int = 4,
    enabled: Boolean = true,
    textFieldColors: TextFieldColors? = null,
    iconClickedCallback: ((Unit) -> Unit)? = null,
    iconClickedUnClicked: Pair<Int, Int> = Pair(
            R.drawable.design_ic_visibility,
            R.drawable.design_ic_visibility_off
    ),
    keyboardAction: ImeAction = ImeAction.Next,
    focusLostHandler: ((Unit) -> Unit)? = null,
) {
    // Starts false, so every field opens masked; the state survives recomposition but belongs to
    // this one call site.
    var passwordVisible by remember { mutableStateOf(false) }

    // With the default pair, masked text shows design_ic_visibility_off, and a tap then swaps in
    // design_ic_visibility.
    val icon = painterResource(if (passwordVisible) iconClickedUnClicked.first else iconClickedUnClicked.second)

    var hasFocus by remember { mutableStateOf(false) }

    // The default colors are built only when the caller passes none. The resting underline stays
    // transparent until validationPassed is true and then turns petrol, while a focused field
    // always uses the light blue. With caller colors, validationPassed has no effect.
    val colors = textFieldColors ?: TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.colorPrimaryGreyDark),
        disabledTextColor = Color.Gray,
        backgroundColor = colorResource(R.color.white),
        focusedIndicatorColor = colorResource(R.color.blueLight),
        unfocusedIndicatorColor = colorResource(if (!validationPassed) R.color.transparent else R.color.colorPetrolBright),
        disabledIndicatorColor = colorResource(R.color.black)
    )

    // A caller modifier replaces this whole chain, focus tracking included, so focusLostHandler
    // only fires when modifier is null.
    val modifier = modifier ?: Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(roundCorners.dp))
            .onFocusChanged {
                // Fires only on a true-to-false change. Because hasFocus starts false, the first
                // unfocused event at composition does not count as losing focus.
                if (hasFocus && !it.hasFocus) {
                    focusLostHandler?.invoke(Unit)
                }
                // Must run after the check, since the check compares the old state with the new
                // one.
                hasFocus = it.hasFocus
            }

    val focusManager = LocalFocusManager.current

    // The Column stacks the caption under the field so the error text sits below the underline.
    Column {
        TextField(
            value = textValue,
            onValueChange = {
                valueCallback(it)
            },
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            trailingIcon = {
                IconButton(onClick = {
                    passwordVisible = !passwordVisible
                    iconClickedCallback?.invoke(Unit)
                }) {
                    // The icon's meaning comes only from the toggle, so it has no content
                    // description.
                    Icon(painter = icon, contentDescription = null)
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None
            else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = keyboardAction
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            isError = validationHasError,
        )
        // Shown whenever the flag is set, even if errorText is blank; the custom field below also
        // requires non-blank text.
        if(validationHasError) {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Masked input with the shared defaults: a 4 dp corner, always enabled, default colors and icons,
 * and Next as the keyboard action.
 */
@Composable
fun PasswordTextFieldView(
    modifier: Modifier? = null,
    validationHasError: Boolean,
    validationPassed: Boolean,
    errorText: String,
    valueCallback: (String) -> Unit,
    textValue: String,
    keyboardAction: ImeAction = ImeAction.Next,
    focusLostHandler: ((Unit) -> Unit)? = null,
) {
    // Only the validation, value and focus arguments are passed on; the corner, colors and icons
    // keep the shared defaults.
    ParentTextFieldStylesAccount(
        modifier = modifier,
        validationHasError = validationHasError,
        validationPassed = validationPassed,
        errorText = errorText,
        valueCallback = valueCallback,
        textValue = textValue,
        keyboardAction = keyboardAction,
        focusLostHandler = focusLostHandler
    )
}

@Preview
@Composable
fun PasswordTextFieldViewPreview() {
    PasswordTextFieldView(
            validationHasError = true,
            validationPassed = false,
            errorText = "test",
            valueCallback = {},
            textValue = "aaaaaaa",
            focusLostHandler = null
    )
}

/**
 * Same shared field as PasswordTextFieldView, so it also masks and draws the visibility toggle. It
 * adds the enabled switch, defaults hasError to false and defaults the keyboard action to Done.
 */
@Composable
fun TextFieldWithOutIcon(
    modifier: Modifier? = null,
    textValue: String,
    valueCallback: (String) -> Unit,
    errorText: String,
    hasError: Boolean = false,
    validationPassed: Boolean,
    focusLostHandler: ((Unit) -> Unit)? = null,
    enabled: Boolean = true,
    keyboardAction: ImeAction = ImeAction.Done
) {
    ParentTextFieldStylesAccount(
        modifier = modifier,
        validationHasError = hasError,
        validationPassed = validationPassed,
        errorText = errorText,
        valueCallback = valueCallback,
        textValue = textValue,
        enabled = enabled,
        keyboardAction = keyboardAction,
        focusLostHandler = focusLostHandler
    )
}

@Preview
@Composable
fun TextFieldWithOutIconPreView() {
    TextFieldWithOutIcon(
            textValue = "aaaaaaa",
            valueCallback = {},
            errorText = "test",
            hasError = false,
            validationPassed = true,
            focusLostHandler = null
    )
}

/**
 * Unmasked field with an optional placeholder hint and a fixed suffix after the value. It asks for
 * the password keyboard type but applies no visual transformation, so the typed characters stay
 * readable. The error caption needs hasError and non-blank errorText. The background switches to
 * the whiteWith50Alpha resource when enabled is false.
 */
@Composable
fun CustomTextFieldWithRoundCornersAndErrorText(
    modifier: Modifier? = null,
    roundCorners: Int = 4,
    textValue: String,
    valueCallback: (String) -> Unit,
    errorText: String,
    hasError: Boolean = false,
    passErrorState: Boolean = true, //if false the unfocused indicator stays transparent instead of using the second underline color
    enabled: Boolean,
    keyboardAction: ImeAction = ImeAction.Done,
    colorsForUnderlineState: Pair<Color, Color> = Pair(colorResource(R.color.blueLight), colorResource(R.color.odd_view_price)), // focused and unfocused indicator colors
    hint: String? = null,
    textAfterValue: String? = null,
    hintSize: Int = 11,
    @ColorRes hintColor: Int = R.color.colorPrimaryGreyDark,
    focusLostHandler: ((Unit) -> Unit)? = null
) {

    var hasFocus by remember { mutableStateOf(false) }

    // passErrorState picks between the second underline color and transparent for the resting
    // field. The disabled underline is always transparent.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.colorPrimaryGreyDark),
        disabledTextColor = Color.Gray,
        backgroundColor = colorResource(if (enabled) R.color.white else R.color.whiteWith50Alpha),
        focusedIndicatorColor = colorsForUnderlineState.first,
        unfocusedIndicatorColor = if (passErrorState) colorsForUnderlineState.second else colorResource(
                R.color.transparent
        ),
        disabledIndicatorColor = colorResource(R.color.transparent),
    )

    // The Int overload of RoundedCornerShape reads roundCorners as a percentage of the shorter
    // side, not as dp, so the default 4 means 4 percent.
    val modifier = modifier ?: Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(roundCorners))
            .onFocusChanged {
                if (hasFocus && !it.hasFocus) {
                    focusLostHandler?.invoke(Unit)
                }
                hasFocus = it.hasFocus
            }

    val focusManager = LocalFocusManager.current

    Column {
        TextField(
                value = textValue,
                onValueChange = {
                    valueCallback(it)
                },
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                placeholder = {
                    if (hint != null) TextNormal(hint, hintSize, hintColor)
                },
                trailingIcon = {
                    if (textAfterValue != null) {
                        // The suffix uses the hint's size and color. Unbounded wrapContentSize
                        // lets it measure wider than the trailing slot gives it, so a long suffix
                        // is not squeezed.
                        TextNormal(
                                textAfterValue,
                                hintSize,
                                hintColor,
                                Modifier.wrapContentSize(Alignment.CenterStart, true)
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = keyboardAction
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                isError = hasError,
        )
        // A blank message is never drawn, so a field can be marked as in error without an empty
        // caption taking space.
        if(hasError && errorText.isNotBlank()) {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Preview
@Composable
fun TextViewPreView() {
    CustomTextFieldWithRoundCornersAndErrorText(
            textValue = "aaaaaaa",
            valueCallback = {},
            errorText = "test",
            hasError = false,
            enabled = true,
            focusLostHandler = {}
    )
}

/**
 * Text that collapses to minimizedMaxLines with the "more" string on the end and expands on tap.
 * Each layout result goes into state, and the effect keyed on it rewrites finalText. Collapsing
 * again shows the full text, which overflows and is cut again on the next layout.
 */
@SuppressLint("ComposableNaming")
@Composable
fun ExpandingText(
    modifier: Modifier = Modifier,
    text: String,
    minimizedMaxLines: Int = 1,
    textSize: TextUnit,
    @ColorRes color: Int = R.color.textColorItemList,
    textAlign: TextAlign?
) {

    var isExpanded by remember { mutableStateOf(false) }
    // Held in state so that each onTextLayout call restarts the effect below with the new
    // measurement.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // Stays false for text that fits, so short text never reacts to taps.
    var isClickable by remember { mutableStateOf(false) }
    // Starts as the full text. It is replaced by the shortened form only after a layout reports
    // overflow.
    var finalText by remember { mutableStateOf(text) }
    val textViewColor = colorResource(id = color)
    val showMoreString = stringResource(R.string.menu_more)
    LaunchedEffect(textLayoutResult) {
        // Nothing is measured on the first composition, so the effect waits for the first layout.
        val textLayoutResultValue = textLayoutResult ?: return@LaunchedEffect

        when {
            isExpanded -> {
                finalText = text
            }
            !isExpanded && textLayoutResultValue.hasVisualOverflow -> {
                // getLineEnd uses a zero-based line index, so minimizedMaxLines must be at least
                // 1. With 1, this is the end offset of the first visible line.
                val lineEndIndex = textLayoutResultValue.getLineEnd(minimizedMaxLines - 1)
                // Example: if the first line ends at offset 40 and the label is 4 characters, the
                // cut keeps 36 characters. Trailing spaces and dots are then trimmed, and two
                // spaces plus the label are added. The result is about the same width and so fits
                // the minimized lines.
                finalText = text
                        .substring(startIndex = 0, endIndex = lineEndIndex)
                        .dropLast(showMoreString.length).run {
                            // Scans back to the last character that is neither a space nor a dot.
                            // If every kept character is one of those, only the spaces and label
                            // stay.
                            for (i in this.lastIndex downTo 0) {
                                if (this[i] != ' ' && this[i] != '.') {
                                    return@run this.substring(0, i + 1)
                                }
                            }
                            ""
                        } + "  " + showMoreString
                isClickable = true
            }
        }
    }

    // maxLines grows without limit while expanded. animateContentSize animates the height change
    // between the two states.
    Text(
            text = finalText,
            fontSize = textSize,
            color = textViewColor,
            maxLines = if (isExpanded) Int.MAX_VALUE else minimizedMaxLines,
            onTextLayout = { textLayoutResult = it },
            modifier = modifier
                    .clickable(enabled = isClickable) { isExpanded = !isExpanded }
                    .animateContentSize(),
            textAlign = textAlign,
    )
}

@Preview
@Composable
fun ExpandingTextPreView() {

    // Preview with repeated text long enough to overflow one line, so it shows the collapsed
    // "more" form.
    return ExpandingText(
            modifier = Modifier.fillMaxWidth(),
            text = "Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text ",
            textSize = 12.sp,
            textAlign = null
    )
}
