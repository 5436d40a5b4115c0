<html><head><title>Edit account info</title></head><body>
<%@ include file="header.jspf" %>
<h2>Edit account info</h2>
<form:form commandName="command">
<table>
<tr><td>Name</td><td><form:input path="accountinfoname"/></td></tr>
<tr><td>Value</td><td><form:input path="accountinfovalue"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form:form>
</body></html>
