/*
 * Lists the tutorial's steps as enum constants in the order they occur. Each name pairs a
 * four-digit step code with the action or description it covers. The recipient delivery steps
 * appear twice with parallel suffixes, T1001 to T1005 and T1501 to T1505.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

/**
 * Declaration order fixes each constant's ordinal and compareTo result, so inserting a constant
 * shifts the ordinals of all later ones.
 */
enum class TutorialState {
    T0101ShowStartMessage,
    T0102ShowLoginScreenDescription,
    T0103ClickLoginButton,
    T0201ShowMainMenuScreenDescription,
    T0301ClickSelectStopButton,
    T0302ShowStopSelectScreenDescription,
    T0303ClickFindNearestNodeButton,
    T0401ClickArrivalButton,
    T0501ClickLoadingButton,
    T0502ShowInspectionScreenDescription,
    T0503ClickCompleteInspectionButton,
    T0601ClickDepartureButton,
    T0701ClickSelectStopButton,
    T0702ShowStopSelectScreenDescription,
    T0703ClickFindNearestNodeButton,
    T0801ClickArrivalButton,
    T0901ClickDeliveryInspectionButton,
    T0902ShowInspectionScreenDescription,
    T0903ClickCompleteInspectionButton,
    T1001ClickDeliveryButton,
    T1002ShowRecipientInputScreenDescription,
    T1003ShowRecipientSelectScreenDescription,
    T1004ClickCollectedBoxCountButton,
    T1005ClickRecipientCommitButton,
    T1101ClickDepartureButton,
    T1201ClickSelectStopButton,
    T1202ShowStopSelectScreenDescription,
    T1203ClickFindNearestNodeButton,
    T1301ClickArrivalButton,
    T1401ClickDeliveryInspectionButton,
    T1402ShowInspectionScreenDescription,
    T1403ClickCompleteInspectionButton,
    /**
     * Mirrors T1001 to T1005; TutorialRecipientSelectScreenViewModel maps T1503 to T1504 the same
     * way it maps T1003 to T1004.
     */
    T1501ClickDeliveryButton,
    T1502ShowRecipientInputScreenDescription,
    T1503ShowRecipientSelectScreenDescription,
    T1504ClickCollectedBoxCountButton,
    T1505ClickRecipientCommitButton,
    T1601ClickCompleteDeliveryButton,
    T1602ShowLoginScreenDescriptionAfterDelivery,
}
