<html><head><title>Subscription term</title></head><body>
<%@ include file="header.jspf" %>
<h2>Subscription term</h2>
<form:form commandName="command">
<table>
<tr><td>Name</td><td><form:input path="subscriptiontermname"/></td></tr>
<tr><td>Type</td><td><form:select path="subscriptiontypeid"><form:options items="${subscriptiontypeList}" itemValue="subscriptiontypeid" itemLabel="subscriptiontypename"/></form:select></td></tr>
<tr><td>Days</td><td><form:input path="noofdays"/> <form:errors path="noofdays"/></td></tr>
<tr><td>Cost</td><td><form:input path="subscriptioncost"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form:form>
</body></html>
