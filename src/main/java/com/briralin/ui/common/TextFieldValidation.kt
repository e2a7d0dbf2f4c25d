/*
 * Draws a Material text field with an error caption stacked under it in a Column. One blank check
 * drives both the field's error styling and the caption, so the two always appear together.
 */
package com.briralin.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A [TextField] with the server's error for that field shown under it.
 *
 * @param errorValue the field's error message; blank means the field has no error.
 */
@Composable
fun TextFieldValidation(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    errorValue: String,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            isError = errorValue.isNotBlank(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            colors = colors
        )
        // Example: an errorValue of "  " counts as blank, so the field is drawn plain and no
        // caption appears. "Email taken" styles the field as an error and shows that text below
        // it.
        if (errorValue.isNotBlank()) {
            // The caption reuses the caller's modifier before adding its own padding, so any width
            // or other modifier meant for the field also shapes the message.
            Text(
                text = errorValue,
                modifier = modifier.padding(start = 16.dp, top = 4.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
