/*
 * Bundles the header, button and HTML body models for a terms screen, each wrapped in Compose
 * MutableState so assigning a new value notifies readers.
 */
package norbevel.novi.sportsbook.models.terms_conditions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * Each default is a model built with all fields null.
 */
data class TermsAndConditionsViewFactoryModel(
    var titleModel: MutableState<TermsHeaderModel> = mutableStateOf(TermsHeaderModel()),
    var footerModels: MutableState<TermsButtonsModel> = mutableStateOf(TermsButtonsModel()),
    var bodyModels: MutableState<TermsHtmlModel> = mutableStateOf(TermsHtmlModel())
) : ViewFactoryModel
